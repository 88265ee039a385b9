package app.feedback

/** Which question the rating dialog asks first: the star bar or good / not good. */
enum class RatingStep { RATING, SELECT }
