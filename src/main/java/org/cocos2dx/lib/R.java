package org.cocos2dx.lib;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int done = 0x7f0e00bf;
        public static final int go = 0x7f0e00c2;
        public static final int next = 0x7f0e00c7;
        public static final int search = 0x7f0e00cd;
        public static final int send = 0x7f0e00cf;

        private string() {
        }
    }
}
