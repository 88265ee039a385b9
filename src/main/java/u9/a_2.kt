package u9

/** A registered component: [f] makes its instance. */
class a_2(@JvmField val f: d_2)
