package proto

/** An enum entry of class metadata: its name is an index into the string table. */
interface EnumEntry {
    val nameIndex: Int
}
