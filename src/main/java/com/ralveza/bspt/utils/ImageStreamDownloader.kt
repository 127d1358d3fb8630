package com.ralveza.bspt.utils

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import logging.AppLogger

/**
 * Fetches url and hands the response body stream to call, or null when the status is not 200.
 */
class ImageStreamDownloader(private val url: String, private val call: (InputStream?) -> Unit) {

    fun download( ) {
        run {
            val conn: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
            //设置网络连接超时时间
            conn.connectTimeout = 5000
            conn.setRequestProperty(
                "Content-Type",
                "text/plain; charset=utf-8"
            ) //设置请求的数据报头参数编码的编码方式
            // Reading responseCode sends the request and blocks until the status line arrives.
            AppLogger.log("downloadImageToFile"+conn.responseCode)

            // Only an exact 200 passes the stream on; any other status, even another 2xx, yields
            // null.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                //建立输入流，并接收服务器发送过来的数据
                call(conn.inputStream)
            }
            else{
                call(null)
            }
            // Releases the connection once call has read the body.
            conn.disconnect()

        }

    }

}
