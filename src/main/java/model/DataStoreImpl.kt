package model

import expression.Limits

/** Validators and defaults of four number fields of a layout block; set by the schema that registers them. */
object DataStoreImpl {
    lateinit var firstValidator: (Any) -> Boolean
    lateinit var secondValidator: (Any) -> Boolean
    lateinit var thirdValidator: (Any) -> Boolean
    lateinit var fourthValidator: (Any) -> Boolean
    lateinit var firstDefault: Limits
    lateinit var secondDefault: Limits
    lateinit var thirdDefault: Limits
    lateinit var fourthDefault: Limits
}
