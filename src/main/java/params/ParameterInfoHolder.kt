package params

import java.lang.reflect.Method

/** Member.getParameters and Parameter.getName where the runtime has them. */
class ParameterInfoHolder(val getParameters: Method?, val getName: Method?, val flags: Int)
