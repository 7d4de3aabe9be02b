/* libNativeImageProcessor.so: the library the app loads with System.loadLibrary("NativeImageProcessor"). No Java line declares a native method, so it holds no function. */
