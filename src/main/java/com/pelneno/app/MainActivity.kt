package com.pelneno.app

import androidx.activity.ComponentActivity

/** Placeholder until the `core` branch's MainActivity is merged (the VPN notification opens it). */
class MainActivity : ComponentActivity()
