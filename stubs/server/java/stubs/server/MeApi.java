package stubs.server;

/** The paths of the app's Me area. */
class MeApi {

    static void register(StubServer server) {
    }
}
