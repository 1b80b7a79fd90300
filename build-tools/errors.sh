#!/bin/bash
# errors.sh LOG: the compiler errors of a Maven build log, one line each (file:line: message).
grep -E "\[java\] .*(error|e): " "$1" | sed -E 's/.*\[java\] (e: )?//' | grep -v "error: note:" | sed "s|$(cd "$(dirname "$0")/.." && pwd)/||" | sort -u
grep -E "^\[ERROR\] /.*\.java" "$1" | sed -E 's/^\[ERROR\] //' | sed "s|$(cd "$(dirname "$0")/.." && pwd)/||" | sort -u
