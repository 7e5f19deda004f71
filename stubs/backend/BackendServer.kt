// A stand-in for the shop's REST backend: in-memory users, tokens, categories, products, units and images.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    users: Map<String, String>,
    private val tokenTtlMs: Long
) {
    val url: String = "http://127.0.0.1:${server.address.port}/"
    /** Device ids sent with each successful login, in order. */
    val loginDevices: MutableList<String> = mutableListOf()

    private class Fail(val code: Int, message: String) : Exception(message)
    private class Session(val email: String, val expiresAt: Long)
    private class Category(var id: Int, var name: String)
    private class Product(var id: Int, var name: String, var description: String, var categoryId: Int, var images: List<String>, var units: List<Map<String, Any>>)

    private val gson = Gson()
    private val users = users.toMap()
    private val tokens = mutableMapOf<String, Session>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val categories = mutableListOf<Category>()
    private val products = mutableListOf<Product>()
    private val units = listOf("pcs", "box", "pack", "lusin", "kg", "liter").mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n) }
    private val images = mutableMapOf<String, Pair<String, ByteArray>>()
    private var nextId = 1

    init {
        server.createContext("/") { ex ->
            val (code, body) = try {
                synchronized(this) { 200 to route(ex) }
            } catch (f: Fail) {
                f.code to envelope(null, f.code, f.message!!)
            } catch (e: Exception) {
                400 to envelope(null, 400, "Permintaan tidak valid: ${e.message}")
            }
            if (body is ByteArray) return@createContext send(ex, code, ex.responseHeaders.getFirst("Content-Type"), body)
            send(ex, code, "application/json", gson.toJson(body).toByteArray())
        }
        server.executor = executor
        server.start()
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun envelope(data: Any?, code: Int = 200, message: String = "OK") = mapOf(
        "data" to data,
        "meta" to mapOf("code" to code, "status" to if (code < 300) "success" else "error", "message" to message)
    )

    private fun route(ex: HttpExchange): Any {
        val method = ex.requestMethod
        val parts = ex.requestURI.path.trim('/').split("/")
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val id = parts.getOrNull(1)
        when {
            method == "POST" && parts == listOf("login") -> return login(json(ex))
            method == "POST" && parts == listOf("refresh") -> return refresh(json(ex))
            method == "GET" && parts[0] == "images" && id != null -> {
                val (type, bytes) = images[id] ?: throw Fail(404, "Gambar tidak ditemukan")
                ex.responseHeaders.set("Content-Type", type)
                return bytes
            }
        }
        val email = authorize(ex)
        return when (parts[0] to method) {
            "profile" to "GET" -> envelope(mapOf("id" to users.keys.indexOf(email) + 1, "name" to email.substringBefore("@"), "email" to email))
            "categories" to "GET" -> if (id == null) listCategories(query) else envelope(category(id).let { mapOf("id" to it.id, "name" to it.name) })
            "categories" to "POST" -> saveCategory(Category(0, ""), json(ex), "Kategori berhasil ditambahkan")
            "categories" to "PUT" -> saveCategory(category(id), json(ex), "Kategori berhasil diubah")
            "categories" to "DELETE" -> {
                val c = category(id)
                if (products.any { it.categoryId == c.id }) throw Fail(409, "Kategori masih dipakai oleh produk")
                categories.remove(c)
                envelope(null, 200, "Kategori berhasil dihapus")
            }
            "products" to "GET" -> if (id == null) listProducts(query) else envelope(product(id).let {
                mapOf("product" to productJson(it), "images" to it.images, "units" to it.units)
            })
            "products" to "POST" -> saveProduct(Product(0, "", "", 0, emptyList(), emptyList()), json(ex), "Produk berhasil ditambahkan")
            "products" to "PUT" -> saveProduct(product(id), json(ex), "Produk berhasil diubah")
            "products" to "DELETE" -> product(id).let { products.remove(it); envelope(productJson(it), 200, "Produk berhasil dihapus") }
            "units" to "GET" -> envelope(units.filter { matches(it["name"] as String, query["search"]) })
            "images" to "POST" -> upload(ex)
            else -> throw Fail(404, "Endpoint tidak ditemukan")
        }
    }

    private fun json(ex: HttpExchange): JsonObject =
        gson.fromJson(ex.requestBody.readBytes().toString(Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString?.trim() ?: ""

    private fun issueTokens(email: String): Any {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[token] = Session(email, System.currentTimeMillis() + tokenTtlMs)
        refreshTokens[refresh] = email
        return mapOf("token" to token, "token_refresh" to refresh)
    }

    private fun login(body: JsonObject): Any {
        val email = body.str("email")
        if (body.str("device_id").isEmpty()) throw Fail(400, "Device id wajib diisi")
        if (users[email] == null || users[email] != body.get("password")?.asString) throw Fail(401, "Email atau password salah")
        loginDevices += body.str("device_id")
        return envelope(issueTokens(email), 200, "Login berhasil")
    }

    private fun refresh(body: JsonObject): Any {
        val email = refreshTokens.remove(body.str("token_refresh")) ?: throw Fail(401, "Refresh token tidak valid")
        return envelope(issueTokens(email), 200, "Token diperbarui")
    }

    private fun authorize(ex: HttpExchange): String {
        val header = ex.requestHeaders.getFirst("Authorization") ?: throw Fail(401, "Token tidak ditemukan")
        val session = tokens[header.removePrefix("Bearer ").trim()] ?: throw Fail(401, "Token tidak valid")
        if (System.currentTimeMillis() > session.expiresAt) throw Fail(401, "Token kedaluwarsa")
        return session.email
    }

    private fun matches(name: String, search: String?) = search.isNullOrBlank() || name.contains(search.trim(), ignoreCase = true)

    private fun <T> page(items: List<T>, query: Map<String, String>, name: (T) -> String): List<T> {
        val sorted = when (query["sort"]) {
            "name" -> items.sortedBy { name(it).lowercase() }
            "-name" -> items.sortedByDescending { name(it).lowercase() }
            else -> items
        }
        val limit = query["limit"]?.toInt() ?: return sorted
        val page = query["page"]?.toInt() ?: 1
        if (page < 1 || limit < 1) throw Fail(400, "page dan limit harus lebih dari 0")
        return sorted.drop((page - 1) * limit).take(limit)
    }

    private fun category(id: String?) = categories.find { it.id.toString() == id } ?: throw Fail(404, "Kategori tidak ditemukan")

    private fun listCategories(query: Map<String, String>) = envelope(
        page(categories.filter { matches(it.name, query["search"]) }, query) { it.name }
            .map { c -> mapOf("id" to c.id, "name" to c.name, "product_count" to products.count { it.categoryId == c.id }) }
    )

    private fun saveCategory(c: Category, body: JsonObject, message: String): Any {
        val name = body.str("name")
        if (name.isEmpty()) throw Fail(400, "Nama kategori wajib diisi")
        if (categories.any { it.name.equals(name, true) && it !== c }) throw Fail(409, "Kategori $name sudah ada")
        c.name = name
        if (c.id == 0) categories += c.also { it.id = nextId++ }
        return envelope(null, 200, message)
    }

    private fun product(id: String?) = products.find { it.id.toString() == id } ?: throw Fail(404, "Produk tidak ditemukan")

    private fun productJson(p: Product) = mapOf(
        "id" to p.id, "name" to p.name, "description" to p.description,
        "categories_id" to p.categoryId, "categories_name" to (categories.find { it.id == p.categoryId }?.name ?: "")
    )

    private fun listProducts(query: Map<String, String>): Any {
        val category = query["category"]?.toInt()
        val found = products.filter { matches(it.name, query["search"]) && (category == null || it.categoryId == category) }
        return envelope(page(found, query) { it.name }.map { p ->
            mapOf(
                "id" to p.id, "name" to p.name, "image" to (p.images.firstOrNull() ?: ""),
                "categories_name" to productJson(p)["categories_name"],
                "sku" to (p.units.firstOrNull()?.get("sku") ?: ""), "selling_price" to (p.units.firstOrNull()?.get("selling_price") ?: 0.0)
            )
        })
    }

    private fun saveProduct(p: Product, body: JsonObject, message: String): Any {
        val name = body.str("name")
        val categoryId = body.get("categories_id")?.asInt ?: 0
        val units = body.getAsJsonArray("units")?.map { it.asJsonObject } ?: emptyList()
        if (name.isEmpty()) throw Fail(400, "Nama produk wajib diisi")
        if (categories.none { it.id == categoryId }) throw Fail(400, "Kategori tidak ditemukan")
        if (units.isEmpty()) throw Fail(400, "Minimal satu unit")
        if (units.any { it.str("name").isEmpty() || it.str("sku").isEmpty() || it.get("conversion").asInt <= 0 || it.get("selling_price").asDouble <= 0 })
            throw Fail(400, "Unit harus memiliki nama, SKU, konversi dan harga jual")
        if (units.map { it.str("sku") }.toSet().size < units.size) throw Fail(400, "SKU tidak boleh sama")
        p.name = name
        p.description = body.str("description")
        p.categoryId = categoryId
        p.images = body.getAsJsonArray("images")?.map { it.asString } ?: emptyList()
        p.units = units.mapIndexed { i, u ->
            mapOf("id" to i + 1, "name" to u.str("name"), "conversion" to u.get("conversion").asInt,
                "sku" to u.str("sku"), "selling_price" to u.get("selling_price").asDouble)
        }
        if (p.id == 0) products += p.also { it.id = nextId++ }
        return envelope(productJson(p), 200, message)
    }

    private fun upload(ex: HttpExchange): Any {
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val boundary = "--" + type.substringAfter("boundary=", "").trim('"').ifEmpty { throw Fail(400, "Bukan multipart") }
        val raw = ex.requestBody.readBytes()
        val text = String(raw, Charsets.ISO_8859_1)
        val part = text.split(boundary).find { it.contains("name=\"image\"") } ?: throw Fail(400, "Field image wajib diisi")
        val at = text.indexOf(part)
        val start = at + part.indexOf("\r\n\r\n") + 4
        val end = at + part.length - 2
        val partType = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
        val name = UUID.randomUUID().toString() + ".jpg"
        images[name] = (partType ?: "image/jpeg") to raw.copyOfRange(start, end)
        return envelope(url + "images/" + name, 200, "Gambar berhasil diunggah")
    }

    companion object {
        private fun setting(name: String, default: String) =
            System.getProperty("warung.$name") ?: System.getenv("WARUNG_" + name.uppercase().replace('.', '_')) ?: default

        /** Users as "email:password,..." (warung.users / WARUNG_USERS). */
        fun usersSetting(): Map<String, String> = setting("users", "admin@warung.test:admin123").split(",")
            .filter { ":" in it }.associate { it.substringBefore(":").trim() to it.substringAfter(":").trim() }

        fun start(
            port: Int = 0,
            tokenTtlMs: Long = setting("token.ttl.ms", "900000").toLong(),
            users: Map<String, String> = usersSetting()
        ): BackendServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            return BackendServer(server, Executors.newCachedThreadPool(), users, tokenTtlMs)
        }
    }
}

fun main() {
    val server = BackendServer.start(port = System.getProperty("warung.port", System.getenv("WARUNG_PORT") ?: "8080").toInt())
    println("Backend stand-in listening on ${server.url}")
    Thread.currentThread().join()
}
