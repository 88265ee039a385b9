package descriptors

/** Declaration views that app.model and app.listing extend or pass on. */
interface BaseDescriptor

interface DeclarationInfo

interface MemberInfo

interface ElementInfo

interface DescriptorSet

interface TypeProjection
