/*
 * Part of the stand-in backend (see StubServer).
 */
package stubserver;

import com.google.gson.JsonElement;

/** One endpoint: reads the request, returns the JSON body (usually Json.ok(data)). */
interface Handler {
    JsonElement handle(Request request) throws Exception;
}
