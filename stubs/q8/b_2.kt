// Stands in for the Firebase user-agent publisher.
package q8

interface b_2
