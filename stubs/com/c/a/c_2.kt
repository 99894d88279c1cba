// Stand-in for the log level enum of the HTTP logging interceptor library (obfuscated as com.c.a.c_2).
package com.c.a

enum class c_2 { NONE, BASIC }
