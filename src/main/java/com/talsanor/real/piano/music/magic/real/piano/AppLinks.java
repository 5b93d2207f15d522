/*
 * Package-private holder for one constant, so only classes in this package can use it.
 */
package com.talsanor.real.piano.music.magic.real.piano;

class AppLinks {
    /**
     * The store's apps page, opened by More apps.
     */
    static final String STORE_URL = "https://play.google.com/store/apps";
}
