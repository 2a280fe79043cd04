/*
 * Declares no methods, so implementing it adds no behavior or obligations.
 */
package com.lorlaza.footballmatch.numberprogressbar;

public interface NumberProgressCallback {
}
