/*
 * Two-way byte transform: encode for request bodies, decode for response data.
 */
package com.alronor.base.request;

public interface RequestEncoder {

    byte[] decode(byte[] data);

    byte[] encode(byte[] data);
}
