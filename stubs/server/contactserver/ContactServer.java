// Stand-in for the group-mail service's contact server, which cannot be had here. It checks the
// posted username and password against the accounts in its data file and answers with that
// account's data, the form that ContactFetcher reads; wrong credentials get HTTP 401.
// On its own: java stubs/server/contactserver/ContactServer.java [port] [data file]
package contactserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ContactServer {

	public static void main(String[] args) throws IOException {
		final HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				new File(args.length > 1 ? args[1] : "stubs/server/accounts.xml"));
		System.out.println("Contact server at http://127.0.0.1:" + server.getAddress().getPort() + "/contacts");
	}

	/**
	 * Serves /contacts on 127.0.0.1 at port (0 takes a free one). The data file is read on each
	 * request, so a change to it shows in the next answer.
	 */
	public static HttpServer start(int port, File accounts) throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/contacts", exchange -> answer(exchange, accounts));
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, File accounts) throws IOException {
		final Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			final String[] parts = pair.split("=", 2);
			form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
					parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
		}
		int status = 401;
		byte[] body = "Wrong username or password".getBytes(StandardCharsets.UTF_8);
		try {
			final NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(accounts)
					.getElementsByTagName("account");
			for (int i = 0; i < list.getLength(); i++) {
				final Element account = (Element) list.item(i);
				if (account.getAttribute("username").equals(form.get("username"))
						&& account.getAttribute("password").equals(form.get("password"))) {
					account.removeAttribute("username");
					account.removeAttribute("password");
					final ByteArrayOutputStream out = new ByteArrayOutputStream();
					TransformerFactory.newInstance().newTransformer().transform(new DOMSource(account), new StreamResult(out));
					status = 200;
					body = out.toByteArray();
				}
			}
		} catch (Exception e) {
			status = 500;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
