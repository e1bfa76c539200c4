/* Plain stand-in for the native library cocos2dcpp (the Cocos2d-x engine and the game's C++ side):
   empty, so that System.loadLibrary("cocos2dcpp") finds a real library to load. */
