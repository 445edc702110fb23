package stubs.server;

/** The paths of the app's Chatter area. */
class ChatterApi {

    static void register(StubServer server) {
    }
}
