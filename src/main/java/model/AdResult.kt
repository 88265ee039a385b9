/*
 * Makes result.AdResult available as model.AdResult; both names denote one type.
 */
package model

typealias AdResult = result.AdResult
