/*
 * Holds one mutable value whose meaning is fixed by kind. The class implements many unrelated
 * interfaces, so it can act as a content-info wrapper or builder, profile-install result reporter,
 * Hilt service builder and component supplier, ViewModel initializer registry, task-to-coroutine
 * bridge, menu callback or header sender. Each constructor picks the kind and stores the matching
 * value, and each method casts value to the type its role expects, so calling a method meant for
 * another role fails at the cast. Stateful roles need an order: service() before build(),
 * addInitializer() before createFactory(), and takeInputStream() returns the stream once.
 */
package app.dispatch

import app.dispatch.f_2
import android.app.Service
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.b1_2
import androidx.appcompat.widget.k2_2
import androidx.core.view.k1_2
import androidx.profileinstaller.ProfileInstallReceiver
import com.example.mariamolina.Hilt_MariaMolinaApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.io.BaseEncoding
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.grpc.Metadata
import java.io.InputStream
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import app.hilt.ServiceAndViewComponentImpl
import app.hilt.SingletonCImpl
import app.viewmodel.InitializerViewModelFactory
import app.viewmodel.ViewModelInitializer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import o.d0_2
import o.w
import q4.k3_2
import q4.n1_2
import q4.w4_2
import q4.x4_2

class MultiTypeHolder private constructor(
    val kind: Int,
    value: Any?,
) : f_2, w, b1_2, androidx.core.view.e_2, androidx.core.view.g_2,
    OnCompleteListener<Any?>, k2_2, ServiceComponentBuilder, ComponentSupplier, k3_2 {

    constructor(value: Any?, kind: Int) : this(kind, value)

    /**
     * The Boolean only separates this overload from the single-Int one; value stays null and no
     * collection is created.
     */
    constructor(kind: Int, ignored: Boolean) : this(kind, null)

    /**
     * Copies the builder's list into an array, which toString for kind 26 reads as alternating
     * name and value entries.
     */
    constructor(builder: n1_2) : this(26, null) {
        val results = builder.b
        value = results.toTypedArray()
    }

    constructor(view: TextView) : this(12, null) {
        value = androidx.emoji2.viewsintegration.EmojiTextViewHelper(view, false)
    }

    constructor(text: EditText) : this(11, null) {
        value = EmojiEditTextHelper(text, false)
    }

    /**
     * Unbounded pool with no core threads: the SynchronousQueue hands each task straight to a
     * thread, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: ThreadFactory) : this(27, null) {
        value = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        )
    }

    constructor(info: ContentInfo) : this(6, null) {
        value = info
    }

    constructor(data: ClipData, flags: Int) : this(5, null) {
        value = ContentInfo.Builder(data, flags)
    }

    /**
     * Only kinds 25 and 28 get a fresh collection; any other kind leaves value null.
     * addInitializer and createFactory expect the kind-25 map.
     */
    constructor(kindOnly: Int) : this(kindOnly, null) {
        when (kindOnly) {
            25 -> value = LinkedHashMap<Any, Any>()
            28 -> value = LinkedHashSet<Any>()
        }
    }

    /**
     * Initialized as part of the primary constructor, which runs before any secondary constructor
     * body, so those bodies' assignments replace the primary argument.
     */
    var value: Any? = value

    override fun a() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The presenter callback is optional; with none set, only the d0_2 step runs.
     */
    override fun b(menu: o.k_2?, z: Boolean) {
        if (menu is d0_2) {
            menu.z.k().c(false)
        }
        val presenter = value as androidx.appcompat.widget.m_2
        val callback = presenter.e
        callback?.b(menu, z)
    }

    /**
     * Must follow service(): while value is still null or not a Service, the cast throws before
     * the precondition is checked.
     */
    override fun build(): ServiceComponent {
        dagger.internal.Preconditions.checkBuilderRequirement(
            this.value as Service,
            Service::class.java,
        )
        return ServiceAndViewComponentImpl()
    }

    override fun c(menu: o.k_2?, item: MenuItem?) {
        val popup = value as o.e_2
        popup.l.removeCallbacksAndMessages(menu)
    }

    /**
     * Unlisted codes such as 9 log an empty message. For example, code 7 logs
     * "RESULT_IO_EXCEPTION" at error level with payload as the cause. Every code, listed or not,
     * becomes the receiver's result code.
     */
    override fun e(code: Int, payload: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Failure codes carry the throwable that caused them.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", msg)
        } else {
            Log.e("ProfileInstaller", msg, payload as Throwable?)
        }

        (value as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * f, g and setExtras all write into the ContentInfo.Builder held by kind 5; build_2 turns it
     * into the finished object.
     */
    override fun f(uri: Uri?) {
        builder().setLinkUri(uri)
    }

    override fun g(flags: Int) {
        builder().setFlags(flags)
    }

    /**
     * Builds a new singleton component from the stored application on every call; nothing is
     * cached here.
     */
    override fun get(): Any {
        val module = ApplicationContextModule(this.value as Hilt_MariaMolinaApplication)
        return SingletonCImpl(module)
    }

    override fun getClip(): ClipData {
        return value<ContentInfo>().clip
    }

    override fun getSource(): Int {
        return value<ContentInfo>().source
    }

    override fun h(): Any? {
        val resource = value as w4_2<Any?>
        return x4_2.a(resource)
    }

    /**
     * Clearing all callbacks first cancels any pending hover task. The new task is posted with
     * menu as its token, so c() can cancel it by menu.
     */
    override fun i(menu: o.k_2?, item: MenuItem?) {
        val popup = this.value as o.e_2
        val handler = popup.l
        handler.removeCallbacksAndMessages(null)

        // Linear search for the entry whose b is this menu; -1 means not found, and then nothing
        // is posted.
        val items = popup.n
        val size = items.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (items[index] as o.d_2).b) {
                break
            }
            index++
        }

        if (index == -1) return

        // Example: a menu at position 2 of 4 makes entry 3 the next one; at the last position,
        // next is null.
        index++
        val next = if (index < items.size) items[index] as o.d_2 else null
        // Handle the hover for the following entry after a short delay.
        handler.postAtTime(
            k1_2(
                1,
                this,
                next,
                item,
                menu,
            ), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun j(i: Int) {
    }

    /**
     * Returns false for the presenter's own root menu c; otherwise the callback decides, and the
     * result is false when there is no callback.
     */
    override fun k(menu: o.k_2?): Boolean {
        val presenter = value as androidx.appcompat.widget.m_2
        if (menu === presenter.c) {
            return false
        }

        // Fails fast when the sub-menu's field is unset.
        (menu as d0_2).A!!

        val callback = presenter.e
        if (callback != null) {
            return callback.k(menu)
        }
        return false
    }

    override fun l(): Int {
        return value<ContentInfo>().flags
    }

    override fun m(): ContentInfo {
        return this.value as ContentInfo
    }

    override fun n(i: Int) {
    }

    override fun o(payload: Any?) {
        val resource = value as w4_2<Any?>
        x4_2.b(resource, payload)
    }

    override fun onComplete(task: Task<Any?>) {
        val continuation = value as kotlinx.coroutines.CancellableContinuation<Any?>
        val exception = task.exception
        // An exception takes precedence over cancellation. A cancelled task with no exception goes
        // to `cancel(null)` instead of resuming with a result.
        if (exception == null) {
            if (task.isCanceled) continuation.cancel(null) else continuation.resumeWith(Result.success(task.result))
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Each class may be added once; a duplicate throws IllegalArgumentException through require.
     * The LinkedHashMap keeps insertion order, which createFactory passes on.
     */
    fun addInitializer(clazz: KClass<*>, initializer: Function1<*, *>) {
        val initializers = value as LinkedHashMap<KClass<*>, ViewModelInitializer<*>>
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: " + (clazz.qualifiedName ?: "null") + "."
        }
        initializers[clazz] = ViewModelInitializer(clazz as KClass<ViewModel>, initializer as CreationExtras.() -> ViewModel)
    }

    /**
     * The array is a snapshot, so initializers added after this call are not seen by the returned
     * factory.
     */
    fun createFactory(): InitializerViewModelFactory {
        val initializers = value as LinkedHashMap<KClass<*>, ViewModelInitializer<*>>
        val values = initializers.values
        return InitializerViewModelFactory(*values.toTypedArray())
    }

    /**
     * Clearing value makes this a single take: a second call returns null.
     */
    fun takeInputStream(): InputStream? {
        val maybeProfileStream = this.value as InputStream?
        this.value = null
        return maybeProfileStream
    }

    /**
     * Stores the service and returns this, so build() can be chained.
     */
    override fun service(service: Service): ServiceComponentBuilder {
        this.value = service
        return this
    }

    override fun setExtras(bundle: Bundle?) {
        builder().setExtras(bundle)
    }

    /**
     * The path is a slash followed by repository().j.b. With a payload, q is set and the payload
     * is appended as a base64 query; for example, the bytes of "hi" give "?aGk=". The finally
     * block makes y4.b_2.e() run even when the locked call throws.
     */
    fun sendHeaders(headers: Metadata?, payload: ByteArray?) {
        y4.b_2.c()
        var path = "/" + repository().j.b
        if (payload != null) {
            repository().q = true
            val query = BaseEncoding.base64().encode(payload)
            path = "$path?$query"
        }
        try {
            // The lock on n's w_2 is held for the whole r4.j_2.j call.
            synchronized(repository().n.w_2) {
                r4.j_2.j(repository().n, headers, path)
            }
        } finally {
            y4.b_2.e()
        }
    }

    private fun repository(): r4.k_2 {
        return value as r4.k_2
    }

    private fun builder(): ContentInfo.Builder {
        return value as ContentInfo.Builder
    }

    /**
     * Reified cast helper; it fails at the cast when value has another type.
     */
    private inline fun <reified T> value(): T {
        return value as T
    }

    /**
     * The (ContentInfo) constructor gives the new holder kind 6, so its toString and getters treat
     * it as a wrapper.
     */
    override fun build_2(): androidx.core.view.h_2 {
        return androidx.core.view.h_2(MultiTypeHolder((value as ContentInfo.Builder).build()))
    }

    /**
     * Kinds 9 and 10 expect a map and a TypeAdapter. Kind 26 prints one pair per line, and an odd
     * trailing entry is dropped because pairCount rounds down; for example, [a, 1, b, 2, c] gives
     * "a: 1\nb: 2\n".
     */
    override fun toString(): String = when (kind) {
        9 -> value<Map<*, *>>().toString()
        6 -> "ContentInfoCompat{" + value<ContentInfo>() + "}"
        26 -> {
            val builder = StringBuilder()
            val pairs = this.value as Array<String>
            val pairCount = pairs.size / 2
            var i = 0
            while (i < pairCount) {
                builder.append(pairs[i * 2]).append(": ").append(pairs[i * 2 + 1]).append("\n")
                i++
            }
            builder.toString()
        }
        10 -> "Factory[type=${Calendar::class.java.name}+${GregorianCalendar::class.java.name},adapter=${this.value<com.google.gson.TypeAdapter<*>>()}]"
        else -> super.toString()
    }
}
