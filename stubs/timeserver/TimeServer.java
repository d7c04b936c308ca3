/*
 * Stand-in for the time server that fetchNetworkTime asks (it can't be had here): a small HTTP
 * server on this machine, made with the JDK's built-in one, whose every answer carries the
 * current time in its Date header. The app's setting time_server_url points at it.
 */
package timeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class TimeServer {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            // the JDK's server puts the current time in the Date header of each answer
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("time server on http://localhost:" + port + "/");
    }
}
