/*
 * Stand-in for the app's API server (AppConfig.API_URL), which can't be had here. It serves the
 * app's wire protocol on 127.0.0.1 from the protobuf text files of a data folder, read anew on every
 * request: reading_items.txtpb (a ReadingItemList) and hongbaos.txtpb (a HongBaoList).
 */
package apiserver

import com.google.protobuf.Message
import com.google.protobuf.TextFormat
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.ResponseProto
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class ApiServer(private val dataDir: File) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Ids of the hongbaos grabbed since the server started. */
    private val grabbed = HashSet<Int>()

    val url: String
        get() = "http://127.0.0.1:" + server.address.port

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val params = String(exchange.requestBody.readBytes()).split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val response = answer(exchange.requestURI.path.trim('/'), params)
        if (response == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            val bytes = response.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    private fun answer(path: String, params: Map<String, String>): ResponseProto.Response? {
        fun int(name: String) = params[name]?.toIntOrNull() ?: 0
        val group by lazy { hongbaos().filter { it.groupId == int("groupId") }.sortedByDescending { it.id } }
        return when (path) {
            "reading/getItems" -> {
                val list = read("reading_items.txtpb", ReadTaskProto.ReadingItem.ReadingItemList.newBuilder())
                if (list.itemsCount == 0) fail("暂无阅读任务") else ok(list.build())
            }
            // 10 a page, newest first
            "hongbao/getList" -> ok(HongBaoProto.HongBaoList.newBuilder()
                .addAllItems(group.drop((int("page") - 1).coerceAtLeast(0) * 10).take(10)).build())
            "hongbao/getLeast" -> group.firstOrNull { it.id > int("leastId") }?.let { ok(it) } ?: fail("没有新的红包")
            "hongbao/qiang" -> {
                val hongbao = hongbaos().firstOrNull { it.id == int("hongbaoId") }
                when {
                    hongbao == null -> fail("红包不存在")
                    !grabbed.add(hongbao.id) -> fail("红包已被抢过了")
                    else -> ok(HongBaoProto.QiangHongBaoResponse.newBuilder()
                        .setHongbaoId(hongbao.id).setAmount(hongbao.amount).build())
                }
            }
            else -> null
        }
    }

    private fun hongbaos() = read("hongbaos.txtpb", HongBaoProto.HongBaoList.newBuilder()).itemsList

    private fun <B : Message.Builder> read(name: String, builder: B): B {
        File(dataDir, name).reader().use { TextFormat.merge(it, builder) }
        return builder
    }

    private fun ok(data: Message) = ResponseProto.Response.newBuilder().setCode(1).setData(data.toByteString()).build()

    private fun fail(msg: String) = ResponseProto.Response.newBuilder().setCode(0).setMsg(msg).build()
}
