package com.google.common.collect

import subtitle.Cue2

/** Takes the cues decoded from a subtitle sample. */
fun interface q0_2 {
    fun g0(cue: Cue2)
}
