/*
 * Renders a panorama image on the inside of a sphere for the view that owns it. The constructor
 * builds the sphere mesh once into direct buffers. onSurfaceCreated compiles the shaders and
 * uploads the image as a texture for each new GL context, and onSurfaceChanged keeps the aspect
 * ratio. onDrawFrame reads zoom, yaw and pitch every frame to build the matrix and draw.
 * GLSurfaceView calls these callbacks on its own render thread, and those three public fields are
 * how other code steers the camera.
 */
package com.example.mariamolina.ui.screens.panorama

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import com.example.mariamolina.R

/**
 * Draws R.drawable.panorama360 (an equirectangular image) on the inside of a unit sphere, seen from
 * its centre. zoom narrows the field of view; yaw and pitch turn the camera, in degrees.
 */
class Panorama360Renderer(private val context: Context) : GLSurfaceView.Renderer {
    /**
     * These fields are set from outside the renderer and read on the GL thread in onDrawFrame, and
     * volatile makes each new value visible there. For example, zoom 0.5 widens the view to 150°.
     */
    @Volatile var zoom = 1f
    @Volatile var yaw = 0f
    @Volatile var pitch = 0f

    /**
     * 32 bands from pole to pole and 64 around give 33 × 65 = 2145 vertices, which is well within
     * the short indices drawn below.
     */
    private val stacks = 32
    private val slices = 64
    private val vertices: FloatBuffer
    private val indices: ShortBuffer
    private val projection = FloatArray(16)
    private val view = FloatArray(16)
    private val mvp = FloatArray(16)
    private var program = 0
    private var texture = 0
    private var aspect = 1f

    init {
        // x, y, z, u, v per vertex; the image's centre (u = 0.5) lies straight ahead, on -z.
        val data = FloatArray((stacks + 1) * (slices + 1) * 5)
        var i = 0
        for (stack in 0..stacks) {
            val theta = Math.PI * stack / stacks
            for (slice in 0..slices) {
                val phi = 2 * Math.PI * slice / slices
                data[i++] = (-Math.sin(theta) * Math.sin(phi)).toFloat()
                data[i++] = Math.cos(theta).toFloat()
                data[i++] = (Math.sin(theta) * Math.cos(phi)).toFloat()
                // The last column (slice 64) repeats slice 0's position with u = 1 instead of 0,
                // so the seam's triangles reach the image's right edge rather than running back
                // across the whole image.
                data[i++] = slice.toFloat() / slices
                // v = 0 at stack 0, the top pole (y = 1), which matches texImage2D putting the
                // bitmap's top row at t = 0.
                data[i++] = stack.toFloat() / stacks
            }
        }
        // Four bytes per float, in native order, because glVertexAttribPointer reads this client
        // buffer from its current position.
        vertices = ByteBuffer.allocateDirect(data.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        vertices.put(data).position(0)
        val order = ShortArray(stacks * slices * 6)
        i = 0
        for (stack in 0 until stacks) {
            for (slice in 0 until slices) {
                // a and b are the same slice in this band and the next. For example, a = 0 gives b
                // = 65 and the triangles (0, 65, 1) and (65, 66, 1).
                val a = (stack * (slices + 1) + slice).toShort()
                val b = (a + slices + 1).toShort()
                order[i++] = a; order[i++] = b; order[i++] = (a + 1).toShort()
                order[i++] = b; order[i++] = (b + 1).toShort(); order[i++] = (a + 1).toShort()
            }
        }
        indices = ByteBuffer.allocateDirect(order.size * 2).order(ByteOrder.nativeOrder()).asShortBuffer()
        indices.put(order).position(0)
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        // A new surface has a new GL context, so the texture is uploaded again each time.
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        texture = ids[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        // Linear filters without mipmaps and clamp-to-edge wrapping are the settings OpenGL ES 2.0
        // accepts for a texture whose sides are not powers of two. The duplicated seam column
        // means no wrapping is needed.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.panorama360)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        // texImage2D has already copied the pixels into GL, so the bitmap's memory can be freed at
        // once.
        bitmap.recycle()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // Only the ratio is kept; onDrawFrame rebuilds the projection from it every frame, since
        // zoom can change between frames.
        aspect = width.toFloat() / height
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // A 75° field of view at zoom 1; zoom 2 halves it.
        Matrix.perspectiveM(projection, 0, 75f / zoom, aspect, 0.1f, 10f)
        Matrix.setIdentityM(view, 0)
        // The product applies yaw to the sphere first and pitch after it, so the up-and-down tilt
        // stays about the camera's own horizontal axis and the horizon stays level.
        Matrix.rotateM(view, 0, pitch, 1f, 0f, 0f)
        Matrix.rotateM(view, 0, yaw, 0f, 1f, 0f)
        // There is no model matrix, because the unit sphere sits at the origin, inside the 0.1 to
        // 10 clip range.
        Matrix.multiplyMM(mvp, 0, projection, 0, view, 0)
        GLES20.glUseProgram(program)
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvp, 0)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        vertices.position(0)
        // Both attributes read the same interleaved buffer with a 20-byte (five-float) stride;
        // moving to position 3 starts the second read at the first vertex's u.
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, vertices)
        vertices.position(3)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 20, vertices)
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0)
        // No depth test or culling is enabled, because from the centre each line of sight meets
        // the sphere once. The count is 12288 indices: 2048 quads, with two triangles each.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.capacity(), GLES20.GL_UNSIGNED_SHORT, indices)
    }

    private fun shader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    private companion object {
        const val VERTEX_SHADER = """
            uniform mat4 uMvp;
            attribute vec4 aPosition;
            attribute vec2 aTexCoord;
            varying vec2 vTexCoord;
            void main() {
                gl_Position = uMvp * aPosition;
                vTexCoord = aTexCoord;
            }"""
        const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D uTexture;
            varying vec2 vTexCoord;
            void main() {
                gl_FragColor = texture2D(uTexture, vTexCoord);
            }"""
    }
}
