/* libnative-lib.so: the library the app loads with System.loadLibrary("native-lib"). No Java line declares a native method, so it holds no function. */
