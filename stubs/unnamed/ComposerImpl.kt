package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

// Stand-in: Compose's composer, slot table and composition in one plain class. Groups are keyed and
// hold positional slots; node groups build a tree of ComposeUiNode under `root`, which is "the
// screen"; reads of snapshot state during composition are recorded per restart scope, and a write
// to such state recomposes those scopes on the main looper. Effects run after each pass.

/** A restart group's scope: [block] re-runs the function that opened it (composer, force flag). */
class RecomposeScope internal constructor(internal val group: Group) {
    @JvmField var block: Function2<*, *, *>? = null
    internal var invalid = false
}

internal class Group(val key: Int, val objectKey: Any?, val parent: Group?) {
    val slots = ArrayList<Any?>()
    var children = ArrayList<Group>()
    var node: ComposeUiNode? = null
    var scope: RecomposeScope? = null
    var disposed = false
}

/** One open group: its slot cursor, the old children not yet matched and the children of this pass. */
private class Frame(val group: Group, val old: ArrayList<Group>, val inserting: Boolean) {
    var slot = 0
    val used = ArrayList<Group>()
    var skipped = false
    var forced = false
}

@Suppress("UNCHECKED_CAST")
class ComposerImpl(context: Context) : Composer {
    /** True while the open group is new in this pass: remembered values and nodes are created. */
    @JvmField var inserting = false
    @JvmField val root = ComposeUiNode()
    private val locals = CompositionLocalMap().apply { put(LocalsKt.LocalContext, context) }
    private val top = Group(0, null, null)
    private val frames = ArrayList<Frame>()
    private val reads = HashMap<Any, MutableSet<RecomposeScope>>()
    private val pending = LinkedHashSet<RecomposeScope>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<Function0<*>>()
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    private var disposed = false
    @Volatile private var notifying = false
    internal val effectScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + FrameClock)
    // Writes outside a snapshot are announced on the main looper, as Compose's global snapshot
    // manager does, so that snapshotFlow and this composer's apply observer see them.
    private val observers = listOf(
        Snapshot.registerGlobalWriteObserver {
            if (!notifying) { notifying = true; handler.post { notifying = false; Snapshot.sendApplyNotifications() } }
        },
        Snapshot.registerApplyObserver { changed, _ -> changed.forEach(::written) })

    /** Composes [content] (invoked with this composer and a flags int) into [root], then runs effects. */
    fun setContent(content: Function2<*, *, *>) {
        val block = object : Function2<Any?, Any?, Any?> {
            override fun invoke(c: Any?, force: Any?): Any? {
                startRestartGroup(0)
                (content as Function2<Any?, Any?, Any?>).invoke(this@ComposerImpl, force)
                endRestartGroup()?.block = this
                return Unit
            }
        }
        composeAt(top, top.children.firstOrNull(), block)
        applyChanges()
    }

    /** Recomposes now the scopes whose state was written (otherwise done on the main looper). */
    fun recompose() {
        if (disposed) return
        val batch = pending.sortedBy { depth(it.group) }
        pending.clear()
        for (s in batch) {
            val block = s.block
            if (s.invalid && !s.group.disposed && block != null) composeAt(s.group.parent!!, s.group, block)
        }
        applyChanges()
    }

    /** Leaves the composition: remembered values are forgotten, effects cancelled or disposed. */
    fun dispose() {
        top.children.forEach(::dispose)
        top.children.clear()
        root.children = emptyList()
        applyChanges()
        disposed = true
        observers.forEach { it.dispose() }
        effectScope.cancel()
    }

    private fun composeAt(parent: Group, old: Group?, block: Function2<*, *, *>) {
        val f = Frame(parent, if (old != null) arrayListOf(old) else ArrayList(), false)
        frames.add(f)
        inserting = false
        // As Compose does, a pass runs in a mutable snapshot that records what it reads and is
        // applied at its end; taking it also moves the global snapshot on, so that later writes
        // to state made before are announced.
        val snapshot = Snapshot.takeMutableSnapshot(::read, null)
        try {
            snapshot.enter { (block as Function2<Any?, Any?, Any?>).invoke(this, 1) }
            snapshot.apply()
        } finally {
            snapshot.dispose()
            frames.clear()
        }
        f.old.forEach(::dispose)
        val i = if (old == null) -1 else parent.children.indexOf(old)
        if (i >= 0) parent.children.removeAt(i)
        parent.children.addAll(if (i >= 0) i else parent.children.size, f.used)
        var a: Group? = parent
        while (a != null && a.node == null) a = a.parent
        if (a == null) root.children = nodesOf(top) else a.node!!.children = nodesOf(a)
    }

    private fun applyChanges() {
        val f = forgotten.toList().asReversed(); forgotten.clear(); f.forEach { it.onForgotten() }
        val r = remembered.toList(); remembered.clear(); r.forEach { it.onRemembered() }
        val e = sideEffects.toList(); sideEffects.clear(); e.forEach { it.invoke() }
    }

    private fun read(state: Any) {
        val scope = frames.lastOrNull { it.group.scope != null }?.group?.scope ?: return
        reads.getOrPut(state) { HashSet() }.add(scope)
    }

    private fun written(state: Any) {
        if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { written(state) }; return }
        val scopes = reads[state] ?: return
        scopes.removeAll { it.group.disposed }
        for (s in scopes) { s.invalid = true; pending.add(s) }
        if (!scheduled && pending.isNotEmpty() && !disposed) {
            scheduled = true
            handler.post { scheduled = false; recompose() }
        }
    }

    private fun depth(g: Group): Int = if (g.parent == null) 0 else 1 + depth(g.parent)

    private fun nodesOf(g: Group, out: ArrayList<ComposeUiNode> = ArrayList()): ArrayList<ComposeUiNode> {
        for (c in g.children) { val n = c.node; if (n != null) out.add(n) else nodesOf(c, out) }
        return out
    }

    private fun dispose(g: Group) {
        g.disposed = true
        g.slots.forEach(::forget)
        g.children.forEach(::dispose)
    }

    private fun forget(value: Any?) {
        if (value is RememberObserver) forgotten.add(value)
    }

    // groups

    fun start(key: Int, kind: Int, objectKey: Any?, data: Any?) {
        val f = frames.last()
        val i = f.old.indexOfFirst { it.key == key && it.objectKey == objectKey }
        val g = if (i >= 0) f.old.removeAt(i) else Group(key, objectKey, f.group)
        f.used.add(g)
        frames.add(Frame(g, if (i >= 0) ArrayList(g.children) else ArrayList(), i < 0))
        inserting = i < 0
    }

    fun startGroup(key: Int) = start(key, 0, null, null)
    fun startReplaceableGroup(key: Int) = start(key, 0, null, null)
    fun startReplaceGroup(key: Int) = start(key, 0, null, null)
    fun startDefaults() = start(-127, 0, null, null)
    fun startReusableNode() = start(125, 0, null, null)

    fun startRestartGroup(key: Int): Composer {
        start(key, 0, null, null)
        val f = frames.last()
        val s = f.group.scope ?: RecomposeScope(f.group).also { f.group.scope = it }
        f.forced = s.invalid
        s.invalid = false
        return this
    }

    /** Closes the open group; its old children not met again leave the composition. */
    fun end(isNode: Boolean) {
        val f = frames.removeAt(frames.size - 1)
        val g = f.group
        f.old.forEach(::dispose)
        if (!f.skipped) while (g.slots.size > f.slot) forget(g.slots.removeAt(g.slots.size - 1))
        g.children = f.used
        g.node?.let { it.children = nodesOf(g) }
        inserting = frames.lastOrNull()?.inserting ?: false
    }

    fun endGroup(isNode: Boolean) = end(isNode)
    fun endDefaults() = end(false)

    fun endRestartGroup(): RecomposeScope? {
        val s = frames.last().group.scope
        end(false)
        return s
    }

    /** Keeps the rest of the open group as the last pass left it. */
    fun skipToGroupEnd() {
        val f = frames.last()
        f.used.addAll(f.old)
        f.old.clear()
        f.skipped = true
    }

    val skipping: Boolean
        get() = !inserting && frames.lastOrNull { it.group.scope != null }?.forced != true

    val defaultsInvalid: Boolean get() = false

    fun shouldExecute(force: Int, parametersChanged: Boolean) = parametersChanged || force != 0 || !skipping

    // slots

    fun rememberedValue(): Any? {
        if (inserting) return ComposerCompanion.empty
        val f = frames.last()
        val slots = f.group.slots
        return if (f.slot < slots.size) slots[f.slot++] else { f.slot++; ComposerCompanion.empty }
    }

    fun updateRememberedValue(value: Any?) {
        val f = frames.last()
        val slots = f.group.slots
        val i = if (inserting) f.slot++ else f.slot - 1
        while (slots.size <= i) slots.add(ComposerCompanion.empty)
        val old = slots.set(i, value)
        if (old !== value) {
            forget(old)
            if (value is RememberObserver) remembered.add(value)
        }
    }

    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    fun changedInstance(value: Any?): Boolean {
        if (rememberedValue() === value) return false
        updateRememberedValue(value)
        return true
    }

    // nodes, locals, effects

    fun createNode(factory: Function0<*>) {
        frames.last().group.node = factory.invoke() as ComposeUiNode
    }

    fun useNode() {}

    /** Hands [value] to [block] with the node of the innermost open node group. */
    fun apply(value: Any?, block: Function2<*, *, *>) {
        (block as Function2<Any?, Any?, Any?>).invoke(frames.last { it.group.node != null }.group.node, value)
    }

    fun consume(key: Any?): Any? = locals[key]
    fun currentCompositionLocalMap() = locals
    fun getCurrentCompositionLocalMap() = locals

    /** A hash of the keys on the path from the root to the open group. */
    fun compositeKeyHash(): Int {
        var h = 0
        var g: Group? = frames.lastOrNull()?.group
        while (g != null) { h = Integer.rotateLeft(h, 3) xor g.key xor (g.objectKey?.hashCode() ?: 0); g = g.parent }
        return h
    }

    fun recordSideEffect(effect: Function0<*>) {
        sideEffects.add(effect)
    }
}
