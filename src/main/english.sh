#!/usr/bin/env bash
# Writes the English text that the readers take from the assets for language 1 into folder $1, from
# Debian's bible-kjv (the public-domain King James Version): BOOKbible_CHAPTER_1.txt for every
# chapter of the 66 books named by txt_1 ... txt_66, and N_verse_1.txt for the 40 verses whose
# references txt_67 ... txt_106 give.
set -euo pipefail
out=$1
strings=$(dirname "$0")/res/values/strings.xml
name() { sed -n "s|.*<string name=\"txt_$1\">\(.*\)</string>.*|\1|p" "$strings" | tr -d ' '; }
for book in $(seq 1 66); do
  ref=$(name "$book")
  # bible coerces a chapter past the end to the book's last one
  last=$(bible -f "${ref}999:999" | sed -E 's/^[1-3]?[A-Za-z]+([0-9]+):.*/\1/')
  for chapter in $(seq 1 "$last"); do
    bible -f "$ref$chapter:1-999" | sed -E 's/^[^ ]+:([0-9]+) /\1 /' > "$out/${book}bible_${chapter}_1.txt"
  done
done
for item in $(seq 67 106); do
  bible -f "$(name "$item")" | sed -E 's/^[^ ]+ //' > "$out/$((item - 66))_verse_1.txt"
done
