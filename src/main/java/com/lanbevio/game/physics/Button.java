/*
 * Draws a textured, optionally labelled button centred on (x, y) and turns touch input into a
 * click flag. Each frame the owner calls update, which maps the shared InputState touch into
 * camera coordinates, runs the scale animations and sets clicked on a release inside the button.
 * The owner reads the flag with isClicked and clears it with resetClick. Two-texture buttons swap
 * to the hover texture while held, and single-texture buttons grow slightly instead.
 */
package com.lanbevio.game.physics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

public final class Button {
    /**
     * Drawing multiplier on top of width and height; the animations below all read and write it.
     */
    float scale;
    private float labelOffsetX;
    private float labelOffsetY;
    /**
     * Upper limit for the animated oscillation; it is only used when animated is true.
     */
    float maxScale;
    private float x;
    private float y;
    float scaleStep;
    private TextureRegion normalTexture;
    private TextureRegion hoverTexture;
    private TextureRegion currentTexture;
    private float width;
    private float height;
    Vector3 touchPoint;
    /**
     * Chooses the pressed feedback: true grows the button, false swaps to hoverTexture.
     */
    boolean growsOnPress;
    boolean growing;
    /**
     * Direction of the pulse animation, kept between frames.
     */
    boolean pulseGrowing;
    private boolean clicked;
    private OrthographicCamera camera;
    com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private String label;
    boolean pulsing = false;
    /**
     * Extra horizontal multiplier; render applies it to the x scale only.
     */
    int zoom = 1;
    boolean animated;

    /**
     * The single-texture form starts off screen at y = -100, is 120 by 120, and grows on press, so
     * pressing it grows it instead of swapping textures.
     */
    public Button(TextureRegion texture, float x, OrthographicCamera camera) {
        this.normalTexture = texture;
        this.currentTexture = texture;
        this.hoverTexture = texture;
        this.x = x;
        this.y = -100.0F;
        this.camera = camera;
        this.growsOnPress = true;
        this.width = 120.0F;
        this.height = 120.0F;
        this.touchPoint = new Vector3();
        this.scale = 1.0F;
        this.font = GameAssets.INSTANCE.fonts.labelFont;
    }

    /**
     * The two-texture form has a caller-given size and does not grow on press.
     */
    public Button(TextureRegion normalTexture, TextureRegion hoverTexture, float x, float y, float width, float height, OrthographicCamera camera) {
        this.normalTexture = normalTexture;
        this.currentTexture = normalTexture;
        this.hoverTexture = hoverTexture;
        this.x = x;
        this.y = y;
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.touchPoint = new Vector3();
        this.growsOnPress = false;
        this.scale = 1.0F;
        this.font = GameAssets.INSTANCE.fonts.labelFont;
    }

    /**
     * Only the x offset is passed in; the label always sits 10 units above the centre.
     */
    public final void setLabelOffset(float offsetX) {
        this.labelOffsetX = offsetX;
        this.labelOffsetY = 10.0F;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Opens and closes its own batch, so it must be called outside any begin/end pair. The texture
     * is scaled around its centre, using width/2 and height/2 as the origin.
     */
    public final void render(SpriteBatch batch) {
        batch.begin();
        batch.draw(this.currentTexture, this.x - this.width / 2.0F, this.y - this.height / 2.0F, this.width / 2.0F, this.height / 2.0F, this.width, this.height, this.scale * this.zoom, this.scale, 0.0F);
        if (this.label != null) {
            this.font.draw(batch, this.label, this.x + this.labelOffsetX, this.y + this.labelOffsetY);
        }

        batch.end();
    }

    public final boolean isClicked() {
        return this.clicked;
    }

    public final void resetClick() {
        this.clicked = false;
    }

    public final void update() {
        // InputState holds raw screen coordinates; unproject turns them into this camera's world
        // space so they can be compared with x, y, width and height.
        this.touchPoint.set(InputState.touchX, InputState.touchY, 0.0F);
        this.camera.unproject(this.touchPoint);
        // Bounces scale between 1 and maxScale: at or below 1 it starts growing, and above
        // maxScale it starts shrinking, by scaleStep each call.
        if (this.animated) {
            if (this.scale <= 1.0F) {
                this.growing = true;
            } else if (this.scale > this.maxScale) {
                this.growing = false;
            }

            if (this.growing) {
                this.scale += this.scaleStep;
            } else {
                this.scale -= this.scaleStep;
            }
        }

        // The hit box uses the unscaled width and height. clicked stays true until resetClick, so
        // one release keeps reporting a click on every later check.
        if (InputState.isJustReleased() && this.touchPoint.x > this.x - this.width / 2.0F && this.touchPoint.x < this.x + this.width / 2.0F && this.touchPoint.y > this.y - this.height / 2.0F && this.touchPoint.y < this.y + this.height / 2.0F) {
            Music.playSound(GameAssets.INSTANCE.sounds.clickSound);
            this.clicked = true;
        }

        // Pressed feedback: two-texture buttons swap textures, single-texture buttons grow slightly
        if (!this.growsOnPress) {
            if (InputState.isHeld() && this.touchPoint.x > this.x - this.width / 2.0F && this.touchPoint.x < this.x + this.width / 2.0F && this.touchPoint.y > this.y - this.height / 2.0F && this.touchPoint.y < this.y + this.height / 2.0F) {
                this.currentTexture = this.hoverTexture;
                // Holding a two-texture button also cancels any scale animation, pinning it at 1.
                this.scale = 1.0F;
            } else {
                this.currentTexture = this.normalTexture;
            }
        } else if (InputState.isHeld() && this.touchPoint.x > this.x - this.width / 2.0F && this.touchPoint.x < this.x + this.width / 2.0F && this.touchPoint.y > this.y - this.height / 2.0F && this.touchPoint.y < this.y + this.height / 2.0F) {
            // Grows by 0.02 a frame while held and below 1.05, for example 1.00, 1.02, 1.04, 1.06,
            // then stops. After release it shrinks back by 0.02 a frame while above 1.
            if (this.scale < 1.05F) {
                this.scale += 0.02F;
            }
        } else if (this.scale > 1.0F) {
            this.scale -= 0.02F;
        }

        // Runs after the press feedback in the same frame, so the two adjust scale together. The
        // pulse swings scale between about 0.9 and 1.0 in steps of 0.005.
        if (this.pulsing) {
            if (this.scale > 1.0F) {
                this.pulseGrowing = false;
            }

            if (this.scale < 0.9F) {
                this.pulseGrowing = true;
            }

            if (this.pulseGrowing) {
                this.scale += 0.005F;
            } else {
                this.scale -= 0.005F;
            }
        }

    }
}
