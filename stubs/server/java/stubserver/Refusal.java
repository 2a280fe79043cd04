/*
 * Part of the stand-in backend (see StubServer): a request the server answers with an error code.
 */
package stubserver;

/** Thrown by a handler to answer {code, msg, data:null}, e.g. "1005" for a missing or bad token. */
class Refusal extends RuntimeException {
    final String code;

    Refusal(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
