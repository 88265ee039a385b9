#!/usr/bin/env python3
"""Keeps left-out.txt in step with the compiler: runs `mvn -o compile`, adds each source that fails
(with its first error as the reason) and repeats until the build compiles.
With --retry, first empties the list (all but the lines marked `keep`) to bring in what compiles now."""
import re, subprocess, sys, os
os.chdir(os.path.dirname(os.path.abspath(__file__)) + '/..')
LIST = 'left-out.txt'

def read():
    rows = {}
    for line in open(LIST, encoding='utf-8'):
        if line.strip() and not line.startswith('#'):
            path, _, why = line.rstrip('\n').partition('\t')
            rows[path] = why
    return rows

def write(rows):
    head = [l for l in open(LIST, encoding='utf-8') if l.startswith('#')]
    with open(LIST, 'w', encoding='utf-8') as fh:
        fh.writelines(head)
        for p in sorted(rows):
            fh.write(f'{p}\t{rows[p]}\n')

if '--retry' in sys.argv:
    write({p: w for p, w in read().items() if w.startswith('keep')})
for rnd in range(40):
    out = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True).stdout
    errs = {}
    for m in re.finditer(r'^\[ERROR\] (?:file://)?\S*/target/src/(\S+?\.(?:kt|java)):\[?(\d+)[,:]\d+\]? (.*)$', out, re.M):
        errs.setdefault(m.group(1), f'does not compile yet: line {m.group(2)}: {m.group(3)[:150]}')
    rows = read()
    if not errs:
        if 'BUILD FAILURE' in out or '[ERROR]' in out:
            print(out[-3000:]); sys.exit(1)
        print(f'compiles; {len(rows)} left out'); break
    rows.update(errs); write(rows)
    print(f'round {rnd}: +{len(errs)} left out, {len(rows)} in all', flush=True)
