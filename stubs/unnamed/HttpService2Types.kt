// Stand-in: the library interfaces HttpService2 implements, under their obfuscated names, and the content type it matches.
package unnamed

/** Equivalence policy. */
interface qb0 { fun a(old: Any?, new: Any?): Boolean }

/** Content-type matcher. */
interface na0 { fun d(contentType: la0): Boolean }

/** Plugin install on a client. */
interface zh3 { fun f(client: HttpRequestClient, handler: Any) }

/** Message-info factory for lite messages. */
interface v00 {
    fun k(messageType: Class<*>): MessageSchema?
    fun o(messageType: Class<*>): Boolean
}

/** Marker shared by the library's singletons. */
interface hm4

interface uy2

typealias uo3 = Any

/** A content type: c/d with parameters b. */
class la0(@JvmField val c: String, @JvmField val d: String, @JvmField val b: List<Pair<String, String>>) {
    /** Matches a pattern whose parts may be "*" and whose parameters must all be present. */
    fun b(pattern: la0): Boolean =
        (pattern.c == "*" || pattern.c.equals(c, true)) && (pattern.d == "*" || pattern.d.equals(d, true)) &&
            pattern.b.all { (name, value) -> b.any { it.first.equals(name, true) && it.second.equals(value, true) } }

    override fun toString() = "$c/$d" + b.joinToString("") { "; ${it.first}=${it.second}" }
}

object ga0 { @JvmField val a = la0("application", "json", emptyList()) }
