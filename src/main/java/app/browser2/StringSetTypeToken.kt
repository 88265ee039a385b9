package app.browser2

import jb.a_2
import java.util.HashSet

class StringSetTypeToken : a_2<HashSet<String>>()
