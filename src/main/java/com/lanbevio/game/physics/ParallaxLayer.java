/*
 * Draws one row of repeated tiles for a scrolling background layer. The offsets move with the
 * camera at a fraction set by parallaxX and parallaxY, so the layer scrolls slower or faster than
 * the scene. advance adds speed times parallax times delta to the offsets, and resetSpeed sets
 * that speed. render derives a wrapped start position from the offsets and the camera, then draws
 * enough columns to span 800 units. The mirrored form draws the same tiles raised by rowY and
 * slightly wider.
 */
package com.lanbevio.game.physics;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;

public final class ParallaxLayer {
    private TextureRegion texture;
    int viewHeight = 650;
    /**
     * render sets rowY to 650 on every call; only the mirrored branch adds it to the tile y.
     */
    float rowY = 0.0F;
    float clipHeight = 650.0F;
    /**
     * Wrap period for the horizontal start, equal to the region width.
     */
    float tileWidth;
    private float drawWidth;
    private float speedX;
    private float offsetX;
    private float speedY;
    private float offsetY;
    private OrthographicCamera camera;
    private float parallaxX;
    private float parallaxY;
    private float drawHeight;
    private int columns;
    private int rows;
    boolean mirrored;

    public ParallaxLayer(TextureRegion texture, OrthographicCamera camera, float parallaxX, float parallaxY, float drawHeight) {
        this.texture = texture;
        this.camera = camera;
        this.parallaxX = parallaxX;
        this.parallaxY = parallaxY;
        // Enough tiles to cover 800 units plus one spare; a 300-wide region gives 800 / 300 + 1 =
        // 3 columns.
        this.columns = 800 / texture.getRegionWidth() + 1;
        this.rows = 1;
        this.mirrored = false;
        // drawWidth is 800 regardless of the texture, and render passes it as the drawn size of
        // each tile.
        this.drawWidth = 800;
        this.drawHeight = drawHeight;
        this.tileWidth = texture.getRegionWidth();
    }

    public final void resetSpeed() {
        // A negative x speed makes offsetX fall on each advance, so the tiles drift left; the y
        // offset stays fixed.
        this.speedX = -20.0F;
        this.speedY = 0.0F;
    }

    public final void advance(float delta) {
        // For example, parallaxX 0.5 and delta 0.1 move offsetX by -20 × 0.5 × 0.1 = -1.
        this.offsetX += this.speedX * this.parallaxX * delta;
        this.offsetY += this.speedY * this.parallaxY * delta;
    }

    public final void render(SpriteBatch batch) {
        this.rowY = 650.0F;
        this.clipHeight = 500.0F;
        batch.begin();
        int column;
        int row;
        float startX;
        float startY;
        float tilePos;
        if (!this.mirrored) {
            // Java % keeps the sign of the dividend, so startX falls between -tileWidth and
            // tileWidth. With tileWidth 300 and a raw value of 450, startX is 150.
            startX = (this.offsetX + this.camera.viewportWidth / 2.0F - this.camera.position.x) * this.parallaxX % this.tileWidth;
            // startY is not wrapped, since only one row is drawn.
            startY = (this.offsetY + this.camera.viewportHeight / 2.0F - this.camera.position.y) * this.parallaxY;
            byte columnShift = 0;
            // When startX is positive, the first tile starts one tile further left, at 150 - 300 =
            // -150 in the example above, so there is no gap at the left edge.
            if (startX > 0.0F) {
                columnShift = -1;
            }

            byte rowShift = 0;
            if (startY > 0.0F) {
                rowShift = -1;
            }

            for(row = 0; row < this.rows; ++row) {
                for(column = 0; column < this.columns; ++column) {
                    tilePos = startX + (float)(column + columnShift) * this.texture.getRegionWidth();
                    // Tiles are spaced by the region width but drawn drawWidth + 2 wide, so when
                    // the region is narrower than 802 the tiles overlap.
                    batch.draw(this.texture, tilePos, startY + (float)(rowShift + row) * this.texture.getRegionHeight(), this.drawWidth + 2.0F, this.drawHeight);
                }
            }
        } else {
            startX = (this.offsetX + this.camera.viewportWidth / 2.0F - this.camera.position.x) * this.parallaxX % this.tileWidth;
            startY = (this.offsetY + this.camera.viewportHeight / 2.0F - this.camera.position.y) * this.parallaxY;
            byte columnShift = 0;
            if (startX > 0.0F) {
                columnShift = -1;
            }

            byte rowShift = 0;
            if (startY > 0.0F) {
                rowShift = -1;
            }

            for(row = 0; row < this.rows; ++row) {
                for(column = 0; column < this.columns; ++column) {
                    float tileX = startX + (float)(column + columnShift) * this.texture.getRegionWidth();
                    tilePos = (float)(rowShift + row) * this.texture.getRegionHeight() + startY;
                    // This branch adds rowY to the y position and pads the drawn width by 10
                    // instead of 2.
                    batch.draw(this.texture, tileX, this.rowY + tilePos, 10.0F + this.drawWidth, this.drawHeight);
                }
            }
        }

        batch.end();
    }
}
