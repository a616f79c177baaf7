package com.gallatec.goodbalance

import com.badlogic.gdx.ApplicationAdapter
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.OrthographicCamera
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.utils.ScreenUtils

class GoodBalanceGame : ApplicationAdapter() {
    private lateinit var spriteBatch: SpriteBatch
    private lateinit var world: World
    private lateinit var balanceBeam: BalanceBeam

    override fun create() {
        // the view holds the base from y -400 and the bar at y 107
        spriteBatch = SpriteBatch()
        spriteBatch.projectionMatrix = OrthographicCamera(600f, 1000f).combined
        world = World(Vector2(0f, -9.8f), true)
        balanceBeam = BalanceBeam(world, 1f)
    }

    override fun render() {
        world.step(Gdx.graphics.deltaTime, 6, 2)
        ScreenUtils.clear(0.6f, 0.8f, 1f, 1f)
        spriteBatch.begin()
        balanceBeam.draw(spriteBatch)
        spriteBatch.end()
    }

    override fun dispose() {
        spriteBatch.dispose()
        world.dispose()
    }
}
