/*
 * Builds a two-body seesaw in a Box2D world and draws it with textures. The constructor creates a
 * kinematic base holding a sensor circle, then a dynamic bar whose box fixture is sized from the
 * bar texture divided by scale. A revolute joint links the two at the bar's world centre. Each
 * call to draw reads the bar body's angle and position so the sprite follows the simulation, while
 * the base texture is drawn at a fixed spot.
 */
package com.gallatec.goodbalance

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.Fixture
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef

/**
 * scale converts texture pixels into world units, and both the bar fixture and the drawn sizes
 * divide by it: a texture 200 pixels wide with scale 10 gives a bar 20 units wide.
 */
class BalanceBeam(private val world: World, private val scale: Float) {
    private val baseBody: Body
    private val baseFixture: Fixture
    private val baseTexture: Texture

    private val barBody: Body
    private val barFixture: Fixture
    private val barSprite: Sprite

    private val pivotJoint: RevoluteJoint

    init {
        var bodyDef = BodyDef().apply {
            // Being kinematic, the base is never moved by gravity or by the bar's weight, so the
            // pivot stays put.
            type = BodyDef.BodyType.KinematicBody
            position.set(0f, 107f)
        }
        baseBody = world.createBody(bodyDef)
        var fixtureDef = FixtureDef().apply {
            shape = CircleShape().apply {
                position.set(0f, 0f)
                radius = 20f
            }
            density = 1f
            // As a sensor, the circle reports contacts but pushes nothing away, so the bar can
            // overlap it while it turns.
            isSensor = true
        }
        baseFixture = baseBody.createFixture(fixtureDef)
        baseTexture = Texture("base.png")
        // The shape can be disposed once the fixture exists, because createFixture has already
        // copied it into the body.
        fixtureDef.shape.dispose()

        bodyDef = BodyDef().apply {
            type = BodyDef.BodyType.DynamicBody
            position.set(0f, 107f)
        }

        barBody = world.createBody(bodyDef)
        barSprite = Sprite(Texture("bar.png"))

        fixtureDef = FixtureDef().apply {
            shape = PolygonShape().apply {
                // setAsBox takes half extents, hence the 0.5 factor on the full width and height.
                setAsBox(barSprite.texture.textureData.width / scale * 0.5f, barSprite.texture.textureData.height / scale * 0.5f)
            }
            density = 1f
        }
        barFixture = barBody.createFixture(fixtureDef)
        fixtureDef.shape.dispose()

        // the bar pivots around its centre on the base
        val jointDef = RevoluteJointDef().apply {
            initialize(baseBody, barBody, barBody.worldCenter)
        }
        // createJoint returns the general Joint type, so the cast recovers the RevoluteJoint that
        // this definition produces.
        pivotJoint = world.createJoint(jointDef) as RevoluteJoint
    }

    fun draw(spriteBatch: SpriteBatch) {
        spriteBatch.draw(
            baseTexture,
            -baseTexture.textureData.width * 0.5f / scale,
            -400f,
            baseTexture.textureData.width / scale,
            baseTexture.textureData.height / scale
        )
        // body angle is in radians, the sprite wants degrees
        barSprite.setRotation(barBody.angle * 180 / Math.PI.toFloat())
        barSprite.setSize(
            barSprite.texture.textureData.width / scale,
            barSprite.texture.textureData.height / scale
        )
        // A Box2D body is placed by its centre but a sprite by its lower-left corner, so half the
        // size is subtracted.
        barSprite.setPosition(
            barBody.position.x - barSprite.texture.textureData.width / scale * 0.5f,
            barBody.position.y - barSprite.texture.textureData.height / scale * 0.5f
        )
        // The sprite rotates about its origin, and centring the origin makes it turn about the
        // same point as the body.
        barSprite.setOrigin(
            barSprite.width * 0.5f,
            barSprite.height * 0.5f
        )
        barSprite.draw(spriteBatch)
    }

}
