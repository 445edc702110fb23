package stubs.server;

/** The paths of the app's Main area. */
class MainApi {

    static void register(StubServer server) {
    }
}
