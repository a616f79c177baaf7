package com.gallatec.goodbalance

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.headless.HeadlessApplication
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.World
import com.badlogic.gdx.utils.Array
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.*
import org.mockito.Mockito.*
import java.nio.Buffer
import java.nio.IntBuffer
import kotlin.math.cos
import kotlin.math.sin

class GoodBalanceGameTest {
    @Test
    fun gameDrawsTheBeamWhoseBarTurnsOnItsCentre() {
        // the device's renderer: shaders compile and link
        val gl = mock(GL20::class.java)
        `when`(gl.glCreateShader(anyInt())).thenReturn(1)
        `when`(gl.glCreateProgram()).thenReturn(1)
        val ok = doAnswer { (it.arguments[2] as IntBuffer).put(0, 1) }
        ok.`when`(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any())
        ok.`when`(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any())
        Gdx.gl = gl
        Gdx.gl20 = gl
        HeadlessApplication(GoodBalanceGame()).also {
            verify(gl, timeout(5000).atLeast(10)).glDrawElements(anyInt(), anyInt(), anyInt(), any<Buffer>())
        }.exit()

        val world = World(Vector2(), true)
        val beam = BalanceBeam(world, 2f)
        Array<Body>().also { world.getBodies(it) }.maxBy { it.mass }.setTransform(0f, 107f, 0.5f)
        val batch = mock(SpriteBatch::class.java)
        beam.draw(batch)
        verify(batch).draw(any<Texture>(), eq(-15f), eq(-400f), eq(30f), eq(253.5f))
        val vertices = ArgumentCaptor.forClass(FloatArray::class.java)
        verify(batch).draw(any<Texture>(), vertices.capture(), eq(0), eq(20))
        // the first corner of the 200 x 10 bar, turned 0.5 rad about its centre
        assertEquals(-100 * cos(0.5f) + 5 * sin(0.5f), vertices.value[0], 0.01f)
    }
}
