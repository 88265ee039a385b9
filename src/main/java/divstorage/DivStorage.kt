package divstorage

/** Where downloaded layout cards and their templates are stored. */
interface DivStorage
