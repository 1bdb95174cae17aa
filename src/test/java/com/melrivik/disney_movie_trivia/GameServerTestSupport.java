package com.melrivik.disney_movie_trivia;

import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * For the tests of the online jobs: each test class gets its own game server stand-in, with no
 * scores yet, where the app's settings point, before the host builds the app for its first test.
 */
public abstract class GameServerTestSupport extends TriviaTestSupport {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // There is one server per class, so a score posted in one test is still there for later
        // tests of the same class.
        server = GameServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
