// Stand-in: the library interfaces HttpService2 implements, and the content type it matches.
package unnamed

/** Content-type matcher. */
interface ContentTypeMatcher { fun contains(contentType: ContentType): Boolean }

/** A hook installed on a client with its handler. */
interface ClientHook { fun install(client: HttpRequestClient, handler: Any) }

/** Message-info factory for lite messages. */
interface MessageInfoFactory {
    fun messageInfoFor(messageType: Class<*>): MessageSchema?
    fun isSupported(messageType: Class<*>): Boolean
}

/** The type of HttpService2.sharedConfig, which nothing reads. */
interface uy2

/** A content type with its parameters. */
class ContentType(@JvmField val contentType: String, @JvmField val contentSubtype: String, @JvmField val parameters: List<Pair<String, String>>) {
    /** Matches a pattern whose parts may be "*" and whose parameters must all be present. */
    fun match(pattern: ContentType): Boolean =
        (pattern.contentType == "*" || pattern.contentType.equals(contentType, true)) &&
            (pattern.contentSubtype == "*" || pattern.contentSubtype.equals(contentSubtype, true)) &&
            pattern.parameters.all { (name, value) -> parameters.any { it.first.equals(name, true) && it.second.equals(value, true) } }

    override fun toString() = "$contentType/$contentSubtype" + parameters.joinToString("") { "; ${it.first}=${it.second}" }

    object Application { @JvmField val Json = ContentType("application", "json", emptyList()) }
}
