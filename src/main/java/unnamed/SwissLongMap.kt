package unnamed

// A hash map from long keys to values using open addressing. Every slot has a control byte,
// read eight at a time as a group: 0x80 marks an empty slot, 0xfe a deleted one, 0xff the end
// of the table, and a value below 0x80 a full slot holding the low 7 bits of the key's hash.
// The first group is copied after the end so that groups can be read across the wrap-around.
internal class SwissLongMap<V>(capacity: Int = 6) : AbstractLongMap<V>() {

  // The number of slots available for elements in this table before we must resize.
  var growthLeft: Int = 0

  init {
    // Zero is allowed and gives a table with no slots.
    if (capacity < 0) throwIllegalArgument("Capacity must be a positive value.")
    val initialized = growCapacity(capacity)
    initializeSlots(initialized)
  }

  // Returns the first empty or deleted slot on the probe sequence of the hash
  fun findInsertSlot(hash: Int): Int {
    val size = capacity
    // Capacity acts as a mask here, keeping the position within 0..capacity.
    var position: Int = (hash) and size
    var stride = 0
    while (true) {
      val control = control
      // Reads the eight control bytes starting at position, which may span two longs
      val shift = (position and 7).shl(3)
      val group =
        (control[position.shr(3)].ushr(shift)) or
          ((control[position.shr(3) + 1].shl(64 - shift)) and (-(shift.toLong())).shr(63))
      // Marks the empty and deleted bytes of the group
      val free = group and (group.inv().shl(7)) and 0x8080808080808080UL.toLong()
      if (free != 0L) {
        // Trailing zero bits divided by 8 give the byte of the lowest free slot in the group.
        return (position + free.countTrailingZeroBits().shr(3)) and size
      }
      // Probe offsets grow by 8, 16, 24..., so the group starts move 8, 24, 48 past the first.
      stride += 8
      position = (position + stride) and size
    }
  }

  // Finds an index in the array that either corresponds to a matching key,
  // reflecting the index where that key exists, or the bitwise inverted
  // slot that has just been claimed for the key
  fun findIndex(key: Long): Int {
    val truncated = key.hashCode()
    // Only the low 7 bits become the control tag; the bits above them choose the probe start.
    val hash = (truncated xor (truncated ushr 16)) * -862048943
    val code = hash xor (hash ushr 16)
    val primary = (code ushr 7)
    val secondary = code and 0x7F
    val size = capacity
    var offset: Int = (primary) and (size)
    var stride = 0
    while (true) {
      val control = control
      val shift = (offset and 7).shl(3)
      val group =
        (control[offset.shr(3)].ushr(shift)) or
          ((control[offset.shr(3) + 1].shl(64 - shift)) and (-(shift.toLong())).shr(63))
      val tag = secondary.toLong()
      // Marks the bytes of the group that equal the tag
      val compared = group xor (tag * 0x0101010101010101L)
      // Byte-wise zero test on tag xor group; a borrow can flag extra bytes, but the key
      // comparison below rejects them.
      var match =
        (compared - 0x0101010101010101L) and compared.inv() and 0x8080808080808080UL.toLong()
      while (match != 0L) {
        val index = (match.countTrailingZeroBits().shr(3) + offset) and size
        if (slots[index] == key) {
          return index
        }
        // Clears the lowest candidate so the next one is tried.
        match = match and (match - 1L)
      }
      // An empty slot in the group ends the probe: the key is missing, so a slot is claimed
      if ((group and (group.inv().shl(6)) and 0x8080808080808080UL.toLong()) != 0L) {
        var slot = findInsertSlot(primary)
        // Reusing a deleted slot does not use up growthLeft, so only an empty slot needs room.
        if (growthLeft == 0 &&
          (this.control[slot.shr(3)].shr((slot and 7).shl(3)) and 0xffL) != 254L) {
          // No room left and the slot is not a deleted one, so rehash or grow first
          rehashIfNeeded()
          slot = findInsertSlot(primary)
        }
        this.size++
        val table = this.control
        val free = slot.shr(3)
        val word = table[free]
        val freeShift = (slot and 7).shl(3)
        // Only an empty slot reduces growthLeft; taking a deleted one leaves it unchanged.
        growthLeft -= if ((word.shr(freeShift) and 0xffL) == 128L) 1 else 0
        val newCapacity = capacity
        val adjusted = (word and (0xffL.shl(freeShift)).inv()) or tag.shl(freeShift)
        table[free] = adjusted
        // Keeps the copy of the first group after the end in step
        table[(((slot - 7) and newCapacity) + (newCapacity and 7)).shr(3)] = adjusted
        // The inverted index tells the caller the slot is new; put turns it back with inv().
        return slot.inv()
      }
      stride += 8
      offset = (offset + stride) and size
    }
  }

  fun resetGrowthLeft() {
    growthLeft = shrinkCapacity(currentCapacity()) - size
  }

  fun initializeControl(capacity: Int) {
    // Capacity 15 gives 24 bytes in 3 longs, holding 15 slots, the end byte and the copied first
    // group.
    val capacityAlign = (capacity + 15) and 7.inv()
    val capacityControl = capacityAlign.shr(3)
    // If we don't have any capacity, we need to link to a reference
    control =
      if (capacity == 0) SEEDS
      else LongArray(capacityControl).also {
        // Initialize all of the control bytes to empty (0x80)
        it.fill(0x8080808080808080UL.toLong())
      }
    // Mark the end of the slots
    control[capacity.shr(3)] =
      control[capacity.shr(3)] and (0xffL.shl((capacity and 7).shl(3)).inv()) or
        (0xffL.shl((capacity and 7).shl(3)))
    // Initialize a new growth count
    resetGrowthLeft()
  }

  fun initializeSlots(capacity: Int) {
    // Zero stays zero; any other request gets at least 7 slots.
    this.capacity = if (capacity > 0) Math.max(7, capacity.bitMask()) else 0
    // Fill the control bytes and mark the end of the table
    initializeControl(this.capacity)
    // Initialize the table array with final capacity
    slots = LongArray(this.capacity)
    values = arrayOfNulls(this.capacity)
  }

  // Rehashes in place while at most 25/32 of the slots of a table larger than one group
  // hold elements; otherwise resizes.
  fun rehashIfNeeded() {
    // With capacity 31, in-place rehash needs 32 × size ≤ 775, so size 24 rehashes and size 25
    // resizes.
    if (capacity > 8 && ((size.toULong()) shl 5) <= ((capacity.toULong()) * 25UL)) {
      convertDeletedToEmpty()
    } else {
      resize(doubleCapacity(capacity))
    }
  }

  fun resize(capacity: Int) {
    val oldControl = control
    val oldSlots = slots
    val oldValues = values
    val oldCapacity = this.capacity
    initializeSlots(capacity)
    val newControl = control
    val newSlots = slots
    val newValues = values
    val newCapacity = this.capacity

    // based on the capacity load the entire set of slots &
    // distribute them into the bigger table
    for (index in 0 until oldCapacity) {
      // Only full slots, whose control byte is below 0x80, are moved.
      if ((oldControl[index.shr(3)].shr((index and 7).shl(3)) and 0xffL) < 128L) {
        val key = oldSlots[index]
        val truncated = key.hashCode()
        val hash = (truncated xor (truncated ushr 16)) * -862048943
        val code = hash xor (hash ushr 16)
        // growthLeft was already set from the unchanged size in initializeSlots, so it is not
        // reduced per entry here.
        val slot = findInsertSlot(code ushr 7)
        val free = slot
        val shift = (free and 7).shl(3)
        val mask = 0xffL.shl(shift)
        val masked = (code and 0x7F).toLong().shl(shift)
        val adjusted = (newControl[free.shr(3)] and (mask.inv())) or masked
        val index2 = ((free - 7) and newCapacity) + (newCapacity and 7)
        newControl[free.shr(3)] = adjusted
        newControl[index2.shr(3)] = adjusted
        newSlots[slot] = key
        newValues[slot] = oldValues[index]
      }
    }
  }

  // Turns deleted slots into empty ones and full slots into deleted ones, then moves every
  // entry to the slot its probe finds, without changing the capacity.
  fun convertDeletedToEmpty() {
    val control = control
    val capacity = capacity
    val slots = slots
    val values = values
    for (i in 0 until (capacity + 7).shr(3)) {
      // Per byte: empty, deleted or end becomes empty (0x80), and full becomes deleted (0xfe).
      val convert = control[i] and 0x8080808080808080UL.toLong()
      control[i] = (convert.inv() + (convert.ushr(7))) and 0xfefefefefefefefeUL.toLong()
    }
    val mirror = control.lastIndex
    // Restores the end byte that the conversion above made empty.
    control[mirror - 1] =
      (control[mirror - 1] and 0xffffffffffffffL) or 0xff00000000000000UL.toLong()
    // Refreshes the copied first group from the converted control bytes.
    control[mirror] = control[0]
    var index = 0
    while (index != capacity) {
      val group = control[index.shr(3)]
      val shift = (index and 7).shl(3)
      val compare = ((group.shr(shift))) and 0xffL
      // Only bytes now marked deleted (formerly full) still need placing.
      if (compare == 128L || compare != 254L) {
        index++
        continue
      }
      val key = slots[index]
      val truncated = key.hashCode()
      val hash = (truncated xor (truncated ushr 16)) * -862048943
      val code = hash xor (hash ushr 16)
      val primary = (code ushr 7)
      val tag = (code and 0x7F).toLong()
      val slot = findInsertSlot(primary)
      val free = slot
      // Within the same probe group the entry can stay where it is
      if (((free - (primary and capacity)) and capacity) / 8 ==
        ((index - (primary and capacity)) and capacity) / 8) {
        control[index.shr(3)] =
          (control[index.shr(3)] and (0xffL.shl(shift).inv())) or tag.shl(shift)
        // Keeps the copy of the first group in step after a control byte changes.
        control[control.lastIndex] = (control[0] and 0xffffffffffffffL) or Long.MIN_VALUE
        index++
        continue
      }
      val fshift = (free and 7).shl(3)
      val mask = 0xffL.shl(fshift)
      val masked = tag.shl(fshift)
      val target = control[free.shr(3)]
      // If the target is empty, the entry moves and its old slot becomes empty.
      if ((target.shr(fshift) and 0xffL) == 128L) {
        control[free.shr(3)] = (target and (mask.inv())) or masked
        control[index.shr(3)] =
          (control[index.shr(3)] and (0xffL.shl(shift).inv())) or (128L.shl(shift))
        slots[free] = slots[index]
        slots[index] = 0L
        values[free] = values[index]
        values[index] = null
      } else {
        // The target slot holds another entry still to be placed: swap them and
        // process the same index again
        control[free.shr(3)] = (target and (mask.inv())) or masked
        val temp = slots[free]
        slots[free] = slots[index]
        slots[index] = temp
        val btemp = values[free]
        values[free] = values[index]
        values[index] = btemp
        // Offsets the increment below so the entry swapped in is placed next.
        index--
      }
      control[control.lastIndex] = (control[0] and 0xffffffffffffffL) or Long.MIN_VALUE
      index++
    }
    // Reset the growth left
    resetGrowthLeft()
  }

  fun put(key: Long, value: V) {
    val index = findIndex(key)
    // A negative index marks a newly claimed slot.
    val mask = if (index >= 0) index else index.inv()
    slots[mask] = key
    values[mask] = value
  }
}
