// Stand-in for the app's content server (the API behind network.ApiService): serves the tab lists, the
// paged picture lists and the picture files from the data in stubs/content, on 127.0.0.1.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * stubs/content/catalog.json maps each category ("emotion", "emotion_gif") to its tabs, each tab to
 * a folder under stubs/content/images; a tab's pictures are that folder's files in name order.
 */
class ContentServer(private val root: File, port: Int) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    private val catalog: Map<String, Map<String, String>> by lazy {
        val json = JSONObject(File(root, "catalog.json").readText())
        json.keys().asSequence().associateWith { category ->
            val tabs = json.getJSONObject(category)
            tabs.keys().asSequence().associateWith { tabs.getString(it) }
        }
    }

    init {
        server.createContext("/emotion/tabs") { reply(it, 200, tabList().toString(), "application/json") }
        server.createContext("/emotion/images") { exchange ->
            val query = parseQuery(exchange.requestURI.rawQuery)
            val page = images(exchange, query["category"], query["tag"], query["page"]?.toIntOrNull() ?: 1,
                query["pageSize"]?.toIntOrNull() ?: 24)
            if (page == null) reply(exchange, 404, "{}", "application/json")
            else reply(exchange, 200, page.toString(), "application/json")
        }
        server.createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path.removePrefix("/")).canonicalFile
            if (file.isFile && file.path.startsWith(root.canonicalPath)) {
                val type = when (file.extension) {
                    "gif" -> "image/gif"
                    "png" -> "image/png"
                    "html" -> "text/html; charset=utf-8"
                    else -> "application/octet-stream"
                }
                reply(exchange, 200, file.readBytes(), type)
            } else {
                reply(exchange, 404, "not found", "text/plain")
            }
        }
    }

    val port: Int
        get() = server.address.port

    fun start(): ContentServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun tabList() = JSONObject().put("data", JSONObject().apply {
        catalog.forEach { (category, tabs) -> put(category, JSONArray(tabs.keys.toList())) }
    })

    /**
     * One page of a tab: picture paths below the one prefix of all lists (the app keeps a single one);
     * isMore tells whether a page follows it. Null for an unknown tab.
     */
    private fun images(exchange: HttpExchange, category: String?, tag: String?, page: Int, pageSize: Int): JSONObject? {
        val folder = catalog[category]?.get(tag) ?: return null
        val files = File(root, "images/$folder").list()?.sorted().orEmpty()
        val from = ((page - 1) * pageSize).coerceIn(0, files.size)
        val to = (from + pageSize).coerceAtMost(files.size)
        val prefix = "http://${exchange.requestHeaders.getFirst("Host")}/images/"
        return JSONObject().put("data", JSONObject()
            .put("url_prefix", prefix)
            .put("content", JSONArray(files.subList(from, to).map { "$folder/$it" }))
            .put("pageInfo", JSONObject().put("isMore", to < files.size)))
    }

    private fun parseQuery(query: String?): Map<String, String> = query.orEmpty().split("&")
        .filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun reply(exchange: HttpExchange, code: Int, body: String, type: String) =
        reply(exchange, code, body.toByteArray(), type)

    private fun reply(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        /** The port of the app's api_base_url setting. */
        const val DEFAULT_PORT = 8765

        /** Runs the server until the process ends: `ContentServer [port] [content dir]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: DEFAULT_PORT
            val root = File(args.getOrNull(1) ?: "stubs/content")
            ContentServer(root, port).start()
            println("content server on http://127.0.0.1:$port/")
        }
    }
}
