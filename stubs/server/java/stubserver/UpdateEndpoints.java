// Stand-in for the update server that com.jalvevan.newupdate talks to: its endpoints, served by BackendServer.
package stubserver;

import com.sun.net.httpserver.HttpServer;

public class UpdateEndpoints {
    public static void register(HttpServer server, String baseUrl) {
    }
}
