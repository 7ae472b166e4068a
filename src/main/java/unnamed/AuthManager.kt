package unnamed

/** The session: the signed-in user, whose id and role go with each API request. */
class AuthManager {
    @Volatile var user: PlainResult? = null

    fun currentUser(): PlainResult? = user

    /** The server no longer accepts the session: sign the user out. */
    fun onUnauthorized() { user = null }

    companion object {
        @JvmField val instance = AuthManager()
        @JvmStatic val store: AuthManager get() = instance

        /** Signs the session out when a request under the configured base URL answers 401. */
        @JvmField val plugin = ClientPlugin(::AuthConfig) { config, client ->
            client.receivePipeline.intercept(PipelinePhase.After) { response ->
                response as HttpResponse
                if (response.status == HttpStatus.UNAUTHORIZED && response.call.request.url.startsWith(config.baseUrl)) {
                    instance.onUnauthorized()
                }
            }
        }
    }
}

class AuthConfig { @JvmField var baseUrl = "" }
