// Stands in for the internal auth provider.
package c7

interface b_2
