package app.reflect

/** A reference to a class that serializers are looked up by. */
interface ClassReference
