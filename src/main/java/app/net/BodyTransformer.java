/*
 * Byte-array hooks that GsonRequest applies: encode to outgoing raw bodies, decode to response
 * bytes.
 */
package app.net;

public interface BodyTransformer {

	byte[] encode(byte[] body);

	byte[] decode(byte[] response);
}
