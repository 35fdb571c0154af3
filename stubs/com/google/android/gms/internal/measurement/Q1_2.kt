// Stand-in for the purchase tracker of Firebase Analytics (an obfuscated library class); the app only holds it.
package com.google.android.gms.internal.measurement

class Q1_2
