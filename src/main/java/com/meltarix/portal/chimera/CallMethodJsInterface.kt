package com.meltarix.portal.chimera

/**
 * A native interface the web app may call through the Chimera bridge, known by [name] and
 * [version]; it answers CALL_METHOD requests (by their id) for its methods.
 */
abstract class CallMethodJsInterface(val name: String, val version: String) {

    abstract fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>)
}
