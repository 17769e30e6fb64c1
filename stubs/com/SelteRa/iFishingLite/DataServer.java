/*
 * STAND-IN for the game's data server (downloads.example): serves the files under a folder
 * (stubs/data) by the request's path, on 127.0.0.1 at a free port. The start class and the tests
 * point http.proxyHost and http.proxyPort at it, so DownloadData's URLs reach it unchanged.
 */
package com.SelteRa.iFishingLite;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class DataServer
{
	public static HttpServer start(final File root) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				File file = new File(root, exchange.getRequestURI().getPath());
				if (file.isFile())
				{
					byte[] data = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, data.length);
					try (OutputStream out = exchange.getResponseBody())
					{
						out.write(data);
					}
				}
				else
				{
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
